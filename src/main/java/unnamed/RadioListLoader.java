/*
 * Downloads the station list in the background, parses it into RadioStation objects and shows them
 * in the grid. doInBackground runs loadRadios off the UI thread, and onPostExecute passes its
 * result to showRadios on the UI thread. showRadios saves a non-empty list through SavedRadioStore
 * under "data" and falls back to that saved list when a load yields nothing. The static radioList,
 * categories and radioAdapter fields are shared with the tab, search and switch-app listeners, so
 * each load replaces what those listeners see.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.obralix.hebesteam.radio.MainActivity;
import com.obralix.hebesteam.radio.SavedRadioStore;
import com.hebesteam.radio.arabic.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RadioListLoader extends AsyncTask {

    /**
     * The adapter now on screen; the tab and search listeners read and replace it.
     */
    public static RadioAdapter radioAdapter;

    /**
     * Stations from the latest load; starts empty.
     */
    public static ArrayList<RadioStation> radioList = new ArrayList<>();
    /**
     * Distinct category names in first-seen order, with "Other" appended last.
     */
    public static ArrayList<String> categories = new ArrayList<>();
    public LinearLayout switchAppLayout;


    GridView radioGrid;

    private ProgressBar progressBar;
    private final MainActivity activity;

    public RadioListLoader(MainActivity activity) {
        this.activity = activity;
        progressBar =(ProgressBar) this.activity.findViewById(R.id.progressBar);
        radioGrid = (GridView) this.activity.findViewById(R.id.gridViewRadio);
        switchAppLayout = (LinearLayout) this.activity.findViewById(R.id.appSwitch);
    }

    /**
     * params[0] names the list to fetch and is placed between the base URL and ".txt". A JSON
     * error stops the loop and returns the list with the stations parsed so far.
     */
    protected ArrayList loadRadios(String... params) {
        try{
            // A new list, so an adapter built on the old one never sees it change mid-load.
            if(radioList != null && radioList.size() >= 1)
                radioList = new ArrayList<>();

            if(categories != null && categories.size() >= 1)
                categories.clear();

            // The base URL can be overridden with the "radio.listUrl" system property.
            String url = System.getProperty("radio.listUrl", "https://storage.example/entertaiment/radiodata/2015/")+params[0]+".txt";

            String response = new TextDownloader().download(url);

            JSONArray jsonArray = new JSONArray(response);


            for(int i=0;i<jsonArray.length();i++){
                JSONObject json = jsonArray.getJSONObject(i);

                RadioStation cp = new RadioStation();

                // Name and link are required: getString throws when either key is missing, which
                // ends parsing through the catch.
                cp.name = json.getString("name").trim();
                cp.link = json.getString("link");
                // Optional fields fall back when absent or empty: bitrate becomes "128k", image a
                // fixed logo URL, and category "All". Location differs: an empty value becomes "in
                // United States", while a missing key becomes "US".
                cp.bitrate = ((json.has("bitrate")&&!json.getString("bitrate").equals(""))?json.getString("bitrate"):"128k");
                cp.image = ((json.has("pic")&&!json.getString("pic").equals(""))?json.getString("pic"):"http://cdn-radiotime-logos.tunein.com/s0q.png");
                cp.location = (json.has("location")?(json.getString("location").equals("")?"in United States":json.getString("location")):"US");
                cp.category = ((json.has("category")&&!json.getString("category").equals(""))?json.getString("category"):"All");

                // "Other" is kept out of the loop so it is added once, at the end, whatever order
                // the stations arrive in.
                if(!cp.category.equals("Other")) {
                    if (!categories.contains(cp.category)) {
                        categories.add(cp.category);
                    }
                }

                radioList.add(cp);
            }

            // Reached only when parsing finishes, and "Other" is appended even if no station used
            // it.
            categories.add("Other");

        }catch (JSONException e){
            e.printStackTrace();
        }
        return radioList;
    }

    /**
     * On an empty result, the list saved by an earlier successful load is shown instead; with no
     * saved list, the progress bar stays visible. A non-empty result is saved as the new fallback.
     */
    protected void showRadios(ArrayList<RadioStation> result) {
        if(result == null || result.size() == 0) {
            if(SavedRadioStore.load(activity,"data") != null && SavedRadioStore.load(activity,"data").size() != 0){
                result.addAll(SavedRadioStore.load(activity,"data"));
                radioAdapter = new RadioAdapter(activity,result);
                radioGrid.setAdapter(radioAdapter);
                progressBar.setVisibility(View.GONE);
            }
        }else {
            progressBar.setVisibility(View.GONE);
            SavedRadioStore.save(activity,"data",result);

            // A first entry named "switchapp" shows the switch-app panel, and SwitchAppListener
            // then reads that entry.
            if (result.get(0).name.equals("switchapp")){
                switchAppLayout.setVisibility(View.VISIBLE);
            }
            radioAdapter = new RadioAdapter(activity,result);
            radioGrid.setAdapter(radioAdapter);
        }
        super.onPostExecute(result);
    }

    @Override
    protected void onPostExecute(Object result) {
        // The task uses raw AsyncTask types, so the result is cast back to the list that
        // loadRadios returned.
        this.showRadios((ArrayList) result);
    }

    @Override
    protected void onPreExecute() {
        progressBar.setVisibility(View.VISIBLE);
        super.onPreExecute();
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Runs on a worker thread; the arguments passed to execute must be Strings.
        return this.loadRadios((String[]) params);
    }
}
