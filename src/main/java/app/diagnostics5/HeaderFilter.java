/*
 * Forwards each name and value pair to sink.e, except that with skipContentLength set a header
 * named exactly "Content-Length" is dropped; String.equals is case-sensitive, so other casings
 * still pass. Each call returns b0_2.a.
 */
package app.diagnostics5;

import a2.n_2;

import d9.b0_2;

import java.util.List;

import n8.r_2;

public final class HeaderFilter implements r9.n_2 {
    public final boolean skipContentLength;
    public final n_2 sink;

    public HeaderFilter(boolean skipContentLength, n_2 sink) {
        this.skipContentLength = skipContentLength;
        this.sink = sink;
    }

    @Override
    public final Object j(Object key, Object value) {
        String name = (String)key;
        String headerValue = (String)value;
        if(this.skipContentLength) {
            List headerList = r_2.a;
            if(!name.equals("Content-Length")) {
                this.sink.e(name, headerValue);
            }
        }
        else {
            this.sink.e(name, headerValue);
        }
        return b0_2.a;
    }
}
