/*
 * Loads the first page of recommended sound sheets off the main thread and reports to an
 * IMusicSheetV. onSheetStart is called before the request; afterwards the list, a last-page flag
 * and onSheetEnd are delivered on the main thread. The fetched list replaces the one that getList
 * returns.
 */
package britenex.buddha.music.presenter;

import android.content.Context;
import android.os.AsyncTask;

import britenex.buddha.appCenter.AppCallPost;
import britenex.buddha.appCenter.DataHandle;
import britenex.buddha.entity.SoundSheetModel;
import britenex.buddha.exception.ExCatch;
import britenex.buddha.music.interf.IMusicSheetV;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class MusicSheetRecomPresenter {

    private IMusicSheetV view;
    private List<SoundSheetModel> list = new ArrayList<>();

    public MusicSheetRecomPresenter(Context context, IMusicSheetV view) {
        this.view = view;
    }

    public List<SoundSheetModel> getList() {
        return list;
    }

    public void refresh(final int size) {
        view.onSheetStart();
        new AsyncTask<Void, Void, List<SoundSheetModel>>() {
            // Written in doInBackground and read in onPostExecute; AsyncTask orders these two
            // steps.
            int rowCount = 0;

            @Override
            protected List<SoundSheetModel> doInBackground(Void... params) {
                try {
                    DataHandle<List<SoundSheetModel>> dataHandle = new DataHandle<>(new ArrayList<>());
                    dataHandle = dataHandle.appCallPost(AppCallPost.ListRecomSoundSheet(1, size), new TypeToken<List<SoundSheetModel>>() {
                    }.getType());
                    List<SoundSheetModel> result = dataHandle.getResult();
                    // RowCount is read from the raw answer because DataHandle keeps only Result; a
                    // missing key gives 0.
                    rowCount = new JSONObject(dataHandle.getAppcallJson()).optInt("RowCount");
                    return result;
                } catch (Exception e) {
                    ExCatch.handle(e);
                    // On a failure the view gets an empty list, and rowCount keeps whatever was
                    // set before the failure, 0 if the failure came first.
                    return new ArrayList<>();
                }
            }

            @Override
            protected void onPostExecute(List<SoundSheetModel> result) {
                try {
                    list = result;
                    // The last-page check: with size 10, a RowCount of 25 gives false and a
                    // RowCount of 8 gives true; a failed request with rowCount 0 also gives true.
                    view.onSheetListLoaded(result, size >= rowCount);
                    view.onSheetEnd();
                } catch (Exception e) {
                    ExCatch.handle(e);
                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }
}
