/*
 * Mutable holder for four optional strings (id, text, hint and label) with plain getters and
 * setters; nothing here validates or defaults them, so each stays null until set.
 */
package com.raltevo.android.vhbuildertools.signals;

public class ElementDetails {
    private String id;
    private String text;
    private String hint;
    private String label;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
