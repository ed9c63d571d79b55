/*
 * Mutable, serializable pair of a tab number and a sub-tab number.
 */
package model.tabstate;

import java.io.Serializable;

public class TabPosition implements Serializable {

    public int tab;

    public int subTab;

    public TabPosition(int tab, int subTab) {
        this.tab = tab;
        this.subTab = subTab;
    }
}
