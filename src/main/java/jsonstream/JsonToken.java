package jsonstream;

public enum JsonToken {
    BEGIN_ARRAY, // [
    END_ARRAY,   // ]
    BEGIN_OBJECT, // {
    END_OBJECT,   // }
    /**
     * NAME is an object key; STRING is a string value.
     */
    NAME,
    STRING,
    NUMBER,
    BOOLEAN,
    NULL,
    END_DOCUMENT
}
