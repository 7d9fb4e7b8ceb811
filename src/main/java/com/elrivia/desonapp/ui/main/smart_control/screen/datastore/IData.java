/*
 * Supplies the identity string that DataStore.saveToList compares between items.
 */
package com.elrivia.desonapp.ui.main.smart_control.screen.datastore;

public interface IData {
    String getIdentify();
}
