/*
 * Android Application that records itself as the process-wide instance and loads the shared
 * AppModel from stored preferences in onCreate; getModel rebuilds it lazily whenever the static
 * field is null.
 */
package bq.lm.com.data;

import android.app.Application;
import android.util.Log;

public class App extends Application {
    public static AppModel model;
    private static App application;
    public static App getInstance(){
        return application;
    }
    public static AppModel getModel() {
        if (model == null) {
            model = AppModel.init(application);
            Log.e("application","appmodel is null");
        }
        return model;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        application=this;
        model = AppModel.init(this);
    }
}
