package app.strings;

public class CompressedStrings {
  //lookup tables for the encoded strings
  public final static String[] charTable = {""};
  public final static String[] indexTable = {""};
  public final static String[] offsetTable = {""};
  
  //decode a string reference to the original string.
  public static String decodeString(int stringReference) {
    int offsetPage         = stringReference / 4096;
    int offsetUnit         = stringReference % 4096;
    int nextOffsetPage     = (stringReference+1) / 4096;
    int nextOffsetUnit     = (stringReference+1) % 4096;

    int startOffset   = (offsetTable[offsetPage    ].charAt(offsetUnit*2) & 0xffff) | ((offsetTable[offsetPage     ].charAt(offsetUnit*2+1)&0xffff) << 16);
    int endOffset     = (offsetTable[nextOffsetPage].charAt(nextOffsetUnit*2) | (offsetTable[nextOffsetPage].charAt(nextOffsetUnit*2+1) << 16)) - startOffset;

    char[] result = new char[endOffset];
    for (int i = 0; i < endOffset; i++) {
      int charIndex = indexTable[((startOffset + i) / 8192)] //pagenumber
                               .charAt((startOffset + i) % 8192) & 0xffff; //unitnumber
      result[i] = charTable[charIndex / 8192].charAt(charIndex % 8192);
    }
    return new String(result);
  }
}
