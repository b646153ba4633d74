/*
 * Holds a system message's text; there is only a getter.
 */
package britenex.buddha.entity;

public class DtoSysMessage {

    private String contents;

    public String getContents() {
        return contents;
    }
}
