/*
 * Builds a record by reading seven fields in a fixed order from a ByteReader: a label, two
 * one-character codes, two fields it skips, a description and a one-character category.
 */
package app.records;

import app.io.ByteReader;

public final class ParsedRecord {
    public String label;
    public char typeCode;
    public char subtypeCode;
    public String description;
    public char category;

    /**
     * Each readFixed(1) result is cut to its first char, so an empty string there throws
     * StringIndexOutOfBoundsException.
     */
    public ParsedRecord(ByteReader reader) {
        this.label = reader.readField();
        this.typeCode = reader.readFixed(1).charAt(0);
        this.subtypeCode = reader.readFixed(1).charAt(0);
        // two fields that are not kept
        reader.readField();
        reader.readField();
        this.description = reader.readField();
        this.category = reader.readFixed(1).charAt(0);
    }

    public ParsedRecord() {}
}
