// Stand-in for XCL-Charts' second bar chart type, used like the first.
package g.c.a;

public class c_2 extends j {
}
