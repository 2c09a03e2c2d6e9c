/*
 * Rebuilds each response in the chain with a body that acknowledge.V derives from the original
 * body text. The request's Code() string picks the V overload: one also takes the Response-Id
 * header, the other takes only the body.
 */
package cn.bmob.v3.http.b;

import android.text.TextUtils;
import android.util.Log;

import cn.bmob.v3.b.What;
import cn.bmob.v3.b.a_2;
import cn.bmob.v3.b.method;
import cn.bmob.v3.b.name;
import cn.bmob.v3.http.acknowledge;
import cn.bmob.v3.http.darkness;

import java.io.IOException;

public final class ResponseInterceptor implements method {
    @Override
    public a_2 Code(method.This chain) throws IOException {
        What request = chain.Code();
        String method = request.Code().toString();
        a_2 response = chain.Code(request);
        String source = cn.bmob.v3.datatype.a.This.I(response
                .S().Z());
        String ka = "";
        // Responses from this endpoint are decoded together with the Response-Id header
        if (method.equals(darkness.Code().I())) {
            // The empty default sends a missing header to the else branch. That logs and leaves ka
            // as "", so the new body is empty rather than the raw text.
            String responseId = response.Code("Response-Id", "");
            if (!TextUtils.isEmpty(responseId)) {
                ka = acknowledge.V(responseId, source);
            } else {
                Log.e("bmob", "responseId is null");
            }
        } else {
            ka = acknowledge.V(source);
        }
        name body = name.Code(cn.bmob.v3.http.This.Code, ka);
        return response.F().Code(body).Code();
    }
}
