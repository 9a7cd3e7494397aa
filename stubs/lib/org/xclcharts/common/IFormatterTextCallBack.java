// Stand-in for XCL-Charts' IFormatterTextCallBack: the label formatter callback.
package org.xclcharts.common;

public interface IFormatterTextCallBack {

    /** Returns the label shown for an axis value given as text. */
    String textFormatter(String value);
}
