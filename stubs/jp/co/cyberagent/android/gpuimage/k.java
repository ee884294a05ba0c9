package jp.co.cyberagent.android.gpuimage;

/**
 * Name that hands on to GPUImage 2.1.0: sets the filter on the renderer.
 */
public class k implements Runnable {

    private final h renderer;
    private final d filter;

    public k(h renderer, d filter) {
        this.renderer = renderer;
        this.filter = filter;
    }

    @Override
    public void run() {
        renderer.setFilter(filter);
    }
}
