/*
 * Gson type token for a List of Dispatcher.Page; the constructor ignores its argument.
 */
package app.wakeup;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public class PageListTypeToken extends TypeToken<List<Dispatcher.Page>>
{
    public PageListTypeToken(Dispatcher owner)
    {

    }
}
