/*
 * Orders Parameters by the string value of their "isvisible" entry, descending, so "true" sorts
 * before "false".
 */
package com.renbevel.espressomobile.chartFiles.controller;

import com.renbevel.espressomobile.chartEngine.study.params.Parameters;

import java.util.Comparator;

public final class VisibilityComparator implements Comparator {
    @Override
    public final int compare(Object objectParameters1, Object objectParameters2) {
        String visible1 = ((Parameters) objectParameters1).params.get("isvisible").Value.toString();
        String visible2 = ((Parameters) objectParameters2).params.get("isvisible").Value.toString();
        // Reversed arguments give descending order by plain string comparison.
        return visible2.compareTo(visible1);
    }
}
