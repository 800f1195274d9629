/*
 * Holds a single mutable String label; the only constructor takes the label, and nothing rejects
 * null.
 */
package com.ralnonia.ryx.event;

/**
 * 用于简单的文本标记
 */

public class LabelHolder {

    private String label;

    public LabelHolder(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
