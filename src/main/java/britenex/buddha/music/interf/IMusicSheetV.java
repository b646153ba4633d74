/*
 * View callbacks for a sheet load: start, the loaded list with a last-page flag, then end.
 */
package britenex.buddha.music.interf;

import britenex.buddha.entity.SoundSheetModel;

import java.util.List;

public interface IMusicSheetV {

    void onSheetListLoaded(List<SoundSheetModel> list, boolean lastpage);

    void onSheetStart();

    void onSheetEnd();
}
