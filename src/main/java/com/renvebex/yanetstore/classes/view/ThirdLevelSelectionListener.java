/*
 * Receives a picked category label and an item title from ItemSelectListener.
 */
package com.renvebex.yanetstore.classes.view;

public interface ThirdLevelSelectionListener {
    /**
     * 当选择某项内容时触发
     */
    void onSelected(String category, String title);
}
