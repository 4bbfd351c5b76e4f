package project.android.imageprocessing.filter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import project.android.imageprocessing.input.GLTextureOutputRenderer;

/** Stand-in for the GL filter framework's filter of several inputs: it draws once each slot has its frame. */
public class MultiInputFilter extends BasicFilter {
    /** The source of each slot. */
    protected List<GLTextureOutputRenderer> filterLocations = new ArrayList<>();

    public MultiInputFilter(int inputs) {
        super(inputs);
    }

    public void registerFilterLocation(GLTextureOutputRenderer filter, int location) {
        filterLocations.add(location, filter);
    }

    public void clearRegisteredFilterLocations() {
        filterLocations.clear();
    }

    @Override
    public void newTextureReady(int texture, GLTextureOutputRenderer source, boolean newData) {
        textures[filterLocations.indexOf(source)] = texture;
        for (int slot : textures) {
            if (slot == 0) {
                return;
            }
        }
        drawFrame(newData);
        Arrays.fill(textures, 0);
    }
}
