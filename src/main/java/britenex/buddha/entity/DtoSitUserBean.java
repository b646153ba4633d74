/*
 * Read-only sitting user with a name and an avatar URL that MeditationNumberAdapter loads.
 */
package britenex.buddha.entity;

public class DtoSitUserBean {

    private String name;
    private String avatar;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }
}
