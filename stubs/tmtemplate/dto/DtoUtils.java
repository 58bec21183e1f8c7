// Part of the stand-in for the unavailable tmtemplate framework: temporary working folders for documents.
package tmtemplate.dto;

import java.io.File;
import tmtemplate.TmTemplate;

public class DtoUtils {
    private DtoUtils() {
    }

    /**
     * Creates (if needed) and returns DATA_PFAD/tmp/name. Two levels below the data folder, so that
     * "..//..//ARIALUNI.TTF" in a file there names the font copied into the data folder.
     */
    public static String createTmpDir(String name) {
        File dir = new File(TmTemplate.DATA_PFAD + File.separator + "tmp", name);
        dir.mkdirs();
        return dir.getPath();
    }
}
