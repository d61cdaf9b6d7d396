/*
 * Single callback asking an implementer to reload the data it shows.
 */
package com.cynolin.uao.interfaces;

public interface FragmentDataUpdateListener {
    void refreshData();
}
