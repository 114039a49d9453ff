/*
 * Stores the recognition language code and its display name under "lang" and "langname" in the
 * private "languagepreff" preferences file. Each instance opens the file and one editor. Setters
 * commit at once, and getters fall back to "en-US" and "English".
 */
package voice.search.app.technologys;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceForLanguage
{
    String position;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    public PreferenceForLanguage(Context context) {
        sharedPreferences=context.getSharedPreferences("languagepreff",Context.MODE_PRIVATE);
        editor=sharedPreferences.edit();
    }
    /**
     * Writes the code to both keys, so calling setname afterwards is what stores a separate
     * display name.
     */
    public void setdata(String code) {
        editor.putString("lang",code);
        editor.putString("langname",code);
        editor.commit();
    }
    public void setname(String name) {
        editor.putString("langname",name);
        editor.commit();
    }
    public String getname() {
        return sharedPreferences.getString("langname","English");
    }
   public String getdata(){
        return sharedPreferences.getString("lang","en-US");

   }


}
