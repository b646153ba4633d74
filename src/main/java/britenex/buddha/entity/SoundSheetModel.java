/*
 * Sound sheet with a name and a cover URL, Serializable so it can be placed in an Intent extra.
 */
package britenex.buddha.entity;

import java.io.Serializable;

public class SoundSheetModel implements Serializable {

    private String name;
    private String cover;

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }
}
