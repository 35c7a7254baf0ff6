package home;

import com.tallefen.model.HomeContentType;

import java.io.Serializable;

/**
 * A content item of the home page, made from a server frame content (Frame.Content.toHomeContent).
 */
public class HomeContent implements Serializable {
    public HomeContentType contentType;
}
