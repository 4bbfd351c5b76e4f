package project.android.imageprocessing.filter;

import java.util.ArrayList;
import java.util.List;

import project.android.imageprocessing.input.GLTextureOutputRenderer;

/**
 * Stand-in for the GL filter framework's group: a frame from outside goes to every initial filter,
 * and one from a terminal filter goes on to the group's own targets.
 */
public class GroupFilter extends GLTextureOutputRenderer {
    private final List<GLTextureOutputRenderer> initialFilters = new ArrayList<>();
    private final List<GLTextureOutputRenderer> terminalFilters = new ArrayList<>();
    private final List<GLTextureOutputRenderer> filters = new ArrayList<>();

    protected void registerInitialFilter(GLTextureOutputRenderer filter) {
        initialFilters.add(filter);
        filters.add(filter);
    }

    protected void registerFilter(GLTextureOutputRenderer filter) {
        filters.add(filter);
    }

    protected void registerTerminalFilter(GLTextureOutputRenderer filter) {
        terminalFilters.add(filter);
        filters.add(filter);
    }

    @Override
    public void newTextureReady(int texture, GLTextureOutputRenderer source, boolean newData) {
        boolean fromTerminal = terminalFilters.contains(source);
        for (GLTextureOutputRenderer next : fromTerminal ? targets : initialFilters) {
            next.newTextureReady(texture, fromTerminal ? this : source, newData);
        }
    }

    @Override
    public void setRenderSize(int width, int height) {
        super.setRenderSize(width, height);
        filters.forEach(filter -> filter.setRenderSize(width, height));
    }

    @Override
    public void destroy() {
        filters.forEach(GLTextureOutputRenderer::destroy);
    }
}
