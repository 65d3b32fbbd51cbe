/*
 * Makes HttpCookie, which is not Serializable, storable by keeping it in a transient field and
 * writing its attributes by hand. writeObject and readObject must use the same fields in the same
 * order and types; readObject builds a new cookie from name and value, then applies the rest.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.HttpCookie;

/**
 * Serializable httpCookie
 */
public class SerializableHttpCookie implements Serializable {

    /**
     * Changing this value makes previously written streams fail with InvalidClassException.
     */
    public static final long serialVersionUID = -6051428667568260064L;

    public transient HttpCookie cookie;

    public SerializableHttpCookie(HttpCookie cookie) {
        this.cookie = cookie;
    }

    public HttpCookie getCookie() {
        return cookie;
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        String name = (String) stream.readObject();
        String value = (String) stream.readObject();

        // HttpCookie rejects an illegal name with IllegalArgumentException, so bad stream data
        // fails here.
        cookie = new HttpCookie(name, value);
        cookie.setComment((String) stream.readObject());
        cookie.setCommentURL((String) stream.readObject());
        cookie.setDiscard(stream.readBoolean());
        cookie.setDomain((String) stream.readObject());
        cookie.setMaxAge(stream.readLong());
        cookie.setPath((String) stream.readObject());
        cookie.setPortlist((String) stream.readObject());
        cookie.setSecure(stream.readBoolean());
        cookie.setVersion(stream.readInt());
    }

    private void writeObject(ObjectOutputStream stream) throws IOException {
        // Fails with NullPointerException if cookie is null, since getName is called directly.
        stream.writeObject(cookie.getName());
        stream.writeObject(cookie.getValue());
        stream.writeObject(cookie.getComment());
        stream.writeObject(cookie.getCommentURL());
        stream.writeBoolean(cookie.getDiscard());
        stream.writeObject(cookie.getDomain());
        stream.writeLong(cookie.getMaxAge());
        stream.writeObject(cookie.getPath());
        stream.writeObject(cookie.getPortlist());
        stream.writeBoolean(cookie.getSecure());
        stream.writeInt(cookie.getVersion());
    }
}
