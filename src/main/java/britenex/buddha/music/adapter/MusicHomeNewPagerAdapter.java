/*
 * Plain class with no members; it extends no adapter.
 */
package britenex.buddha.music.adapter;

public class MusicHomeNewPagerAdapter {
}
