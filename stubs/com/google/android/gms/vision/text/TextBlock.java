// Replacement for the vision library's text block (stubs/): the text of one block that
// Tesseract found, its lines joined by "\n".
package com.google.android.gms.vision.text;

public class TextBlock {
    private final String value;

    TextBlock(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
