// Stand-in for an XCL-Charts enum (slice label style).
package g.c.d;

public enum d0 {
    HIDE, BROKENLINE
}
