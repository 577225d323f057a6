/*
 * Wraps a BufferedWriter over a FileWriter and appends a line feed after each string it writes.
 */
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Writes the settings file line by line. Each write is followed by one line break, so write("")
 * is a blank line.
 */
public class PageWriter {
	private BufferedWriter out;
	
	/**
	 * Creates or overwrites the file; throws IOException when it cannot, for example when its
	 * folder does not exist.
	 */
	public PageWriter(String path) throws IOException
	{
		out=new BufferedWriter(new FileWriter(path));
	}
	
	public void write(String text) throws IOException
	{
		// Output is buffered, so the file is only complete once close has run.
		out.write(text+"\n");
	}
	
	public void close() throws IOException
	{
		out.close();
	}
}
