/*
 * Empty FileProvider subclass; all behaviour comes from FileProvider itself.
 */
package com.cynolin.uao.provider;

import androidx.core.content.FileProvider;

public class UaoFileProvider extends FileProvider {
}
