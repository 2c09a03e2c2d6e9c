/*
 * Sends text fields and files in one multipart/form-data POST. It reuses NetMethod's execute, so
 * headers, the status check and body reading match the other requests.
 */
package cn.dratator.gtb.android.utils.net;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The blocking multipart upload that Http runs on its executor: parameters and files as parts. */
public class UploadFile {

    public String uploadFile(String url, Map<String, String> params, Map<String, String> headers, Map<String, File> files) throws IOException {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                // Null values go out as empty parts, as in NetMethod.Post.
                body.addFormDataPart(param.getKey(), param.getValue() == null ? "" : param.getValue());
            }
        }
        if (files != null) {
            for (Map.Entry<String, File> file : files.entrySet()) {
                // Each file part is named by its map key and carries the file's own name. It is
                // sent as generic binary data, whatever the file's real type.
                body.addFormDataPart(file.getKey(), file.getValue().getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file.getValue()));
            }
        }
        return NetMethod.execute(new Request.Builder().url(url).post(body.build()), headers);
    }
}
