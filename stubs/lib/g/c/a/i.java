// Stand-in for XCL-Charts' pie slice: colour, label style, selection.
package g.c.a;

public class i {
    private int color;
    private boolean selected;
    g.c.d.d0 labelStyle;

    public boolean h() {
        return selected;
    }

    public void k(boolean selected) {
        this.selected = selected;
    }

    public void j(g.c.d.d0 labelStyle, int color) {
        this.labelStyle = labelStyle;
        this.color = color;
    }

    public int a() {
        return color;
    }
}
