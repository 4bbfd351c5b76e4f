package project.android.imageprocessing.filter;

import project.android.imageprocessing.input.GLTextureOutputRenderer;

/** Stand-in for the GL filter framework's one-input filter: it passes its frame on as it is. */
public class BasicFilter extends GLTextureOutputRenderer {
    public BasicFilter() {
        this(1);
    }

    protected BasicFilter(int inputs) {
        super(inputs);
    }

    @Override
    public void newTextureReady(int texture, GLTextureOutputRenderer source, boolean newData) {
        textures[0] = texture;
        drawFrame(newData);
    }
}
