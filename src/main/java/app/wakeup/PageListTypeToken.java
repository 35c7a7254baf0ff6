package app.wakeup;

import java.util.List;

import typeref.GenericTypeHolder;

public class PageListTypeToken extends GenericTypeHolder<List<Dispatcher.Page>>
{
    public PageListTypeToken(Dispatcher owner)
    {

    }
}
