// Stand-in for Media3 UdpDataSource.UdpDataSourceException (datasource.MediaException): an IOException of a data source.
package datasource;

import java.io.IOException;

public final class MediaException extends IOException {
    public MediaException(Throwable cause) {
        super(cause);
    }
}
