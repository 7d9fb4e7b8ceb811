/*
 * Integer codes 1 to 3 for the following, fans and blocked lists.
 */
package com.elrivia.desonapp.ui.main.personal_center.relation;

public @interface RelationType {
    int FOLLOWED = 1;
    int FAN = 2;
    int BLACK_LIST = 3;
}
