// Stand-in for an XCL-Charts enum (bar direction).
package g.c.d;

public enum n {
    HORIZONTAL
}
