/*
 * HTTP entity that writes a multipart/form-data body: optional text fields first, then one JPEG
 * part named "image" streamed from the given InputStream, then a closing delimiter. The
 * constructor builds all header text and adds up the declared length in advance, and writeTo
 * writes the parts in that same order. The image stream is read only once, which is why the entity
 * is not repeatable.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

import org.apache.http.Header;
import org.apache.http.entity.AbstractHttpEntity;
import org.apache.http.message.BasicHeader;

public class MultipartImageEntity extends AbstractHttpEntity {
	private InputStream stream;
	private static final String BOUNDARY = "-----------BOUNDARY-----------"; //$NON-NLS-1$
	private static final byte[] BOUNDARY_BYTES = "\r\n-------------BOUNDARY-------------\r\n".getBytes(); //$NON-NLS-1$
	private String fileHeader;
	private String extraParams;
	private long contentLength;

	public MultipartImageEntity(InputStream stream,
			NameValuePair2[] extraParams, String filename) {
		int len = 0;
		if (stream == null) {
			throw new IllegalArgumentException("stream cannot be null");
		}
		this.stream = stream;
		try {
			// available() is taken as the image size, and 0 is counted if it throws, so the
			// declared length assumes it reports every remaining byte.
			len = stream.available();
		} catch (IOException e) {
			;
		}
		contentLength += len;
		if (null != extraParams) {
			StringBuilder builder = new StringBuilder();
			// Each field is written as a delimiter line, a disposition header with its name, a
			// blank line, then the value and CRLF; for name "uid" and value "7" the value line is
			// "7".
			for (NameValuePair2 nameValuePair2 : extraParams) {
				builder.append("--").append(BOUNDARY).append("\r\n");
				builder.append("Content-Disposition: form-data; name=\"").append(nameValuePair2.name).append("\"\r\n\r\n");
				builder.append(nameValuePair2.value).append("\r\n");
			}
			this.extraParams = builder.toString();
			try {
				// Field bytes are counted as UTF-8.
				len = this.extraParams.getBytes("UTF-8").length; //$NON-NLS-1$
			} catch (UnsupportedEncodingException e) {
				len = 0;
			}
			contentLength += len;
		}
		StringBuilder builder = new StringBuilder();
		builder.append("--").append(BOUNDARY).append("\r\n");
		builder.append("Content-Disposition: form-data;name=\"image\";filename=\""//$NON-NLS-1$
				+ filename + "\"\r\n"); //$NON-NLS-1$
		builder.append("Content-Type: image/jpeg\r\n\r\n"); //$NON-NLS-1$
		this.fileHeader = builder.toString();
		// The file header is counted with the default charset, the same encoding writeTo uses to
		// write it.
		contentLength += this.fileHeader.getBytes().length;
		contentLength += BOUNDARY_BYTES.length;
	}

	@Override
	public Header getContentType() {
		return new BasicHeader("Content-Type", "multipart/form-data; boundary=" + BOUNDARY); //$NON-NLS-1$
	}

	@Override
	public boolean isRepeatable() {
		return false;
	}

	@Override
	public long getContentLength() {
		return contentLength;
	}

	@Override
	public InputStream getContent() {
		// No content stream is offered, so the body can only be produced through writeTo.
		return null;
	}

	@Override
	public void writeTo(final OutputStream outstream) throws IOException {
		if (outstream == null) {
			throw new IllegalArgumentException(
					"Output stream may not be null"); //$NON-NLS-1$
		}
		if (null != extraParams) {
			outstream.write(this.extraParams.getBytes());
		}
		outstream.write(this.fileHeader.getBytes());
		int len = 0;
		byte[] buffer = new byte[2048];
		// Copies the image in 2048-byte chunks until read returns -1, then adds the closing
		// delimiter.
		while (len != -1) {
			len = stream.read(buffer, 0, 2048);
			if (len > 0) {
				outstream.write(buffer, 0, len);
			}
		}
		outstream.write(BOUNDARY_BYTES);
		outstream.flush();
	}

	@Override
	public boolean isStreaming() {
		return false;
	}
}
