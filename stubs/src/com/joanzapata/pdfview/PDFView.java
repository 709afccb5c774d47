// Stand-in for com.joanzapata.pdfview.PDFView (JoanZapata android-pdfview 1.0.x), which Maven
// Central does not serve. The real view renders PDF pages with a native decoder; this plain View
// keeps the file and the settings given through fromFile(...)...load() and renders nothing. Only
// the members that the app calls.
package com.joanzapata.pdfview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;

public class PDFView extends View {
    private File file;
    private int defaultPage;
    private boolean showMinimap;
    private boolean swipeVertical;
    private boolean enableSwipe;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** Lays out the pages of the loaded document; without a renderer there is nothing to draw. */
    public void loadPages() {
        invalidate();
    }

    /** The settings of one document, handed to the view by load(). */
    public class Configurator {
        private final File file;
        private int defaultPage = 1;
        private boolean showMinimap = false;
        private boolean swipeVertical = false;
        private boolean enableSwipe = true;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator showMinimap(boolean showMinimap) {
            this.showMinimap = showMinimap;
            return this;
        }

        public Configurator swipeVertical(boolean swipeVertical) {
            this.swipeVertical = swipeVertical;
            return this;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        public void load() {
            PDFView.this.file = file;
            PDFView.this.defaultPage = defaultPage;
            PDFView.this.showMinimap = showMinimap;
            PDFView.this.swipeVertical = swipeVertical;
            PDFView.this.enableSwipe = enableSwipe;
            PDFView.this.loadPages();
        }
    }
}
