/*
 * Callback that receives the tapped position together with its item, typed as Object.
 */
package britenex.buddha.interf;

public interface ItemClickListener {
    void onItemClick(int pos, Object obj);
}
