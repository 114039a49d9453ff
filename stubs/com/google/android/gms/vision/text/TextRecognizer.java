// Replacement for the vision library's on-device text recognizer (stubs/): it hands the
// recognition to Tesseract (tess4j over Debian's tesseract-ocr with its English data) and gives
// one TextBlock for each block of text that Tesseract finds.
package com.google.android.gms.vision.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;

import net.sourceforge.tess4j.ITessAPI;
import net.sourceforge.tess4j.TessAPI;
import net.sourceforge.tess4j.Tesseract;
import net.sourceforge.tess4j.Word;

import java.awt.image.BufferedImage;
import java.util.List;

public class TextRecognizer {
    private static final String LANGUAGE = "eng";

    private TextRecognizer() {
    }

    /** False where the Tesseract library or its English data can't be loaded. */
    public boolean isOperational() {
        try {
            ITessAPI.TessBaseAPI handle = TessAPI.INSTANCE.TessBaseAPICreate();
            try {
                return TessAPI.INSTANCE.TessBaseAPIInit3(handle, null, LANGUAGE) == 0;
            } finally {
                TessAPI.INSTANCE.TessBaseAPIDelete(handle);
            }
        } catch (Throwable e) {
            return false;
        }
    }

    public SparseArray<TextBlock> detect(Frame frame) {
        Bitmap bitmap = frame.getBitmap();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, width, height, pixels, 0, width);

        // A null data path makes libtesseract use the system's own tessdata.
        Tesseract tesseract = new Tesseract();
        tesseract.setDatapath(null);
        tesseract.setLanguage(LANGUAGE);
        tesseract.setPageSegMode(ITessAPI.TessPageSegMode.PSM_AUTO);
        List<Word> blocks = tesseract.getWords(image, ITessAPI.TessPageIteratorLevel.RIL_BLOCK);

        SparseArray<TextBlock> result = new SparseArray<>();
        for (Word block : blocks) {
            String text = block.getText().trim();
            if (!text.isEmpty()) {
                result.append(result.size(), new TextBlock(text));
            }
        }
        return result;
    }

    /** Nothing is held between calls: each detect starts and ends its own Tesseract. */
    public void release() {
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public TextRecognizer build() {
            return new TextRecognizer();
        }
    }
}
