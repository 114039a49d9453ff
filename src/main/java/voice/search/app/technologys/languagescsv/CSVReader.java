/*
 * Reads every non-blank line of the UTF-8 stream into a row of comma-split fields, closes the
 * stream when done, and rethrows any I/O failure unchecked.
 */
package voice.search.app.technologys.languagescsv;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads comma-separated rows, one per line, such as "en-US,English". Blank lines are skipped.
 */
public class CSVReader {
    InputStream inputStream;

    public CSVReader(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    public List<String[]> read() {
        List<String[]> resultList = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8))) {
            String csvLine;
            while ((csvLine = reader.readLine()) != null) {
                if (!csvLine.trim().isEmpty()) {
                    // This is a plain split with no quoting: "en-US,English" gives {"en-US",
                    // "English"}, a comma inside a field splits that field, and trailing empty
                    // fields are dropped, so "a,," gives {"a"}.
                    resultList.add(csvLine.split(","));
                }
            }
        } catch (IOException ex) {
            throw new RuntimeException("Error in reading CSV file: " + ex);
        }
        return resultList;
    }
}
