/*
 * Holds one frame of an error's stack trace: the class, file, function and source text as strings,
 * and the line and column as boxed integers. Each value is reachable both as a public field and
 * through a getter, and the private setters box their int arguments into the Integer fields.
 */
package com.dalnonex.mpulse.android.beacons.collector;

public class BeaconErrorFrame {

    public String  _className;
    /**
     * Boxed Integer, so it reads as null until assigned, and getColumnNumber returns it as is,
     * null included.
     */
    public Integer  _columnNumber;
    public String  _fileName;
    public String  _functionName;
    /**
     * Like the column, this stays null until set, so callers that unbox the getter's result must
     * handle null.
     */
    public Integer  _lineNumber;
    public String  _source;

    public String getFunctionName() {

        return _functionName;
    }

    private void setFunctionName(String functionName) {

        _functionName = functionName;
    }

    public String getFileName() {

        return _fileName;
    }

    private void setFileName(String fileName) {

        _fileName = fileName;
    }

    public Integer getLineNumber() {

        return _lineNumber;
    }

    private void setLineNumber(int lineNumber) {

        _lineNumber = lineNumber;
    }

    public Integer getColumnNumber() {

        return _columnNumber;
    }

    private void setColumnNumber(int columnNumber) {

        _columnNumber = columnNumber;
    }

    public String getSource() {

        return _source;
    }

    private void setSource(String source) {

        _source = source;
    }

    public String getClassName() {

        return _className;
    }

    private void setClassName(String className) {

        _className = className;
    }
}
