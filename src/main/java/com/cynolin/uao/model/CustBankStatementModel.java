/*
 * Extends Document with a section number and a hide flag. The no-argument constructor leaves
 * section null; the int constructor boxes its argument.
 */
package com.cynolin.uao.model;

public class CustBankStatementModel extends Document {
    private Integer section;
    /**
     * Starts true under both constructors, so the entry stays hidden until setHide(false) is
     * called.
     */
    private boolean hide = true;

    public CustBankStatementModel() {
    }

    public Integer getSection() {
        return section;
    }

    public boolean isHide() {
        return hide;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }

    public void setSection(Integer section) {
        this.section = section;
    }

    public CustBankStatementModel(int section) {
        this.section = section;
    }
}
