// Stand-in for an XCL-Charts enum (line style).
package g.c.d;

public enum l {
    BEZIERCURVE
}
