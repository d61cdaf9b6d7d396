// Stand-in for an obfuscated library class (package xb): a store that a
// xb.BondConfirmDialogFragment keeps while a job of it runs.
package xb;

public class Store {
}
