/*
 * Static file-system helpers for copying files or whole directory trees, deleting files and trees
 * with a few exclusion rules, listing files by name suffix or substring, and splitting names and
 * extensions. It also measures sizes, appends or writes text, reads text whole or by byte range,
 * and computes MD5 hashes. Most methods stand alone, but the string copyFile recurses into itself
 * for subdirectories, the directory deleters all go through the recursive deleteDir, getFolderSize
 * sums getFileSize, and list and listFiles build FileFilter instances. One static MD5 digest is
 * shared by the three getMD5 overloads, which are synchronized on the class together with
 * WriteTxtFile and writeText, so none of those five calls overlap.
 */
package novj.publ.util;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import novj.publ.util.trace.Logging;

public class FileUtils
{
	/**
	 * Tag passed to every Logging call in this class.
	 */
	private static final String TAG = FileUtils.class.getSimpleName();
	
	/**
	 * Name filter for File.list and File.listFiles that tests only the file name against one
	 * pattern string and ignores the directory argument.
	 */
	public static class FileFilter implements FilenameFilter
	{
		private String filterName;
		/**
		 * Selects the test in accept; any value other than the two constants below makes the
		 * filter accept every name.
		 */
		private int filterType;
		
		public class FileFilterType
		{
			public static final int FILTER_FILE_EXTENSION = 0; // 文件扩展名
			public static final int FILTER_FILE_BEGIN = 1; // 文件名包含的字符
		}
		
		public FileFilter(String filterName, int filterType)
		{
			this.filterName = filterName;
			this.filterType = filterType;
		}
		
		/**
		 * Example: with filterName ".mp4" and type FILTER_FILE_EXTENSION, "clip.mp4" is accepted
		 * and "clip.mp4.tmp" is not.
		 */
		public boolean accept(File dir, String filename)
		{
			switch (filterType)
			{
			case FileFilterType.FILTER_FILE_EXTENSION:
				return filename.endsWith(filterName);
			case FileFilterType.FILTER_FILE_BEGIN:
				// The pattern may appear anywhere in the name, not only at its start, so "log"
				// accepts both "log1.txt" and "app_log.txt".
				return filename.contains(filterName);
			default:
				return true;
			}
		}
	}

	/**
	 * One digest instance is shared by all getMD5 overloads, which is why they are synchronized
	 * and reset it before use; it stays null if the platform has no MD5 provider, because the
	 * exception is only printed.
	 */
	static MessageDigest MD5 = null;
	static
	{
		try
		{
			MD5 = MessageDigest.getInstance("MD5");
		}
		catch (NoSuchAlgorithmException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * 复制文件
	 * 
	 * @param sourceFile
	 *            源文件
	 * @param targetFile
	 *            目标文件
	 * @throws IOException
	 */
	public static void copyFile(File sourceFile, File targetFile) throws IOException
	{

		// The target is created first if it is missing; the FileOutputStream opened below then
		// truncates any existing content.
		if(!targetFile.exists())
			targetFile.createNewFile();
		
		FileChannel inChannel = null;
		FileChannel outChannel = null;
		try
		{
			inChannel = new FileInputStream(sourceFile).getChannel();
			outChannel = new FileOutputStream(targetFile).getChannel();
			// An empty source gives size 0, so the loop body runs once with count 0, transfers
			// nothing and exits.
			long size = inChannel.size(), pos = 0, count = 0;
			do
			{
				count = size - pos;
				// transferFrom may move fewer bytes than requested, so the loop advances pos by
				// the amount actually written and repeats until the whole source size has been
				// copied.
				pos += outChannel.transferFrom(inChannel, pos, count);
			}
			while (pos < size);
		}
		finally
		{
			// Both channels are closed in finally, so the underlying streams are released even
			// when a transfer throws.
			if (inChannel != null)
				inChannel.close();
			if (outChannel != null)
				outChannel.close();
		}
	}

	/** 拷贝文件 */
	public static boolean copyFile(String sourcePath, String targetPath)
	{
		// Stays false unless a single-file copy completes, so a source path that does not exist
		// ends in false.
		boolean success = false;
		// This 5120-byte buffer is reused by every file copied in this call, both in the directory
		// branch and the single-file branch.
		byte[] sBuf = new byte[5120];
		FileInputStream in = null;
		FileOutputStream out = null;
		File targetFile;
		File sourceFile;
		try
		{
			targetFile = new File(targetPath);
			sourceFile = new File(sourcePath);
			// Missing parent directories of the target are created up front so the output stream
			// can open.
			String parentPath = targetFile.getParent();
			if (parentPath != null)
			{
				File parentFile = new File(parentPath);
				if (!parentFile.exists())
				{
					parentFile.mkdirs();
				}
			}

			String[] allfiles2;
			int i;
			File templist;
			
			// list returns non-null only for a readable directory, so this choice decides between
			// the tree copy below and the single-file copy further down.
			allfiles2 = sourceFile.list();
			if (allfiles2 != null)
			{
			    // The target directory is created even when the source directory is empty, so an
			    // empty tree still produces its folder.
			    targetFile.mkdirs();
			    
                if (allfiles2 != null)
                {
                    for (i = 0; i < allfiles2.length; ++i)
                    {
                        // Each child is resolved by joining the source path and the child name;
                        // non-files skip the copy block and are handled by the isDirectory check
                        // after it.
                        templist = new File(sourcePath + File.separator + allfiles2[i]);
                        if (!templist.isFile())
                        {
                        }
                        else
                        {
                            FileInputStream fileIn = null;
                            FileOutputStream fileOut = null;
                            try
                            {
                                int len;

                                fileIn = new FileInputStream(templist);
                                // Each regular file keeps its own name under the target directory;
                                // an existing file of that name is overwritten.
                                fileOut = new FileOutputStream(targetPath + File.separator + templist.getName());
                                // 每次读取的字符串长度，如果为-1，代表全部读取完毕
                                // 一次读取多个字符
                                while ((len = fileIn.read(sBuf)) != -1)
                                {
                                    // 一次写入多个字符
                                    fileOut.write(sBuf, 0, len);
                                }
                                fileOut.flush();
                                
                                fileIn.close();
                                fileOut.flush();
                                // getFD().sync() asks the OS to push the written bytes to the
                                // storage device before the stream is closed.
                                fileOut.getFD().sync();
                                fileOut.close();
                            }
                            catch (FileNotFoundException e)
                            {
                                // A file that cannot be opened is only logged, and the loop moves
                                // on to the next entry.
                                new Logging().e(TAG, "copyFolder:" + e.getMessage());
                                if (fileIn != null)
                                {
                                    fileIn.close();
                                }

                                if (fileOut != null)
                                {
                                    fileOut.flush();
                                    fileOut.getFD().sync();
                                    fileOut.close();
                                }
                            }
                            catch (Throwable e)
                            {
                                if (fileIn != null)
                                {
                                    fileIn.close();
                                }

                                if (fileOut != null)
                                {
                                    fileOut.flush();
                                    fileOut.getFD().sync();
                                    fileOut.close();
                                }

                                // Any other failure is rethrown after closing the streams and
                                // reaches the outer catch, which turns it into a false result for
                                // the whole copy.
                                throw e;
                            }
                        }
                        if(templist.isDirectory())
                        {
                            // Subdirectories are copied by calling this method again with the
                            // joined source and target paths, giving a depth-first copy of the
                            // whole tree.
                            copyFile(sourcePath + File.separator + allfiles2[i], targetPath + File.separator + allfiles2[i]);
                        }
                    }
                    // The directory branch returns true once the loop ends, whether or not each
                    // child file was copied.
                    return true;
                }
			}
			else if (sourceFile.exists())
			{
				try
				{
					in = new FileInputStream(sourceFile);
					out = new FileOutputStream(targetFile);
					int len;

					while ((len = in.read(sBuf)) != -1)
					{
						out.write(sBuf, 0, len);
					}

					in.close();
					out.flush();
					out.close();
					success = true;
				}
				catch (Exception e)
				{
					// A failed single-file copy is printed here and success stays false.
					System.out.println("copyFile:" + e.getMessage());
					e.printStackTrace();
				}
				finally
				{
					if (in != null)
					{
						in.close();
					}

					if (out != null)
					{
						out.flush();
						out.close();
					}
				}
			}
		}
		catch (Exception e)
		{
			System.out.println("copy all file error.");
			e.printStackTrace();
			return false;
		}

		return success;
	}
	
	/**
	 * Depth-first delete: the children of a directory are removed before the directory itself,
	 * because File.delete fails on a non-empty directory; it also works on a plain file, which
	 * skips the loop.
	 */
	public static boolean deleteDir(File path)
    {
        if (path.isDirectory())
        {
            String[] children = path.list();
            if (children != null)
            {
                for (int i = 0; i < children.length; i++)
                {
                    boolean success = deleteDir(new File(path, children[i]));
                    // The first failed child stops the walk and returns false, leaving the
                    // remaining entries and the directory in place.
                    if (!success)
                    {
                        return false;
                    }
                }
            }
        }

        return path.delete();
    }

	/**
	 * A path that does not exist counts as already deleted and returns true.
	 */
	public static boolean deleteDir(String path)
    {
        File path1 = new File(path);
        if (path1.exists())
            return deleteDir(path1);
        else
            return true;
    }
    
	/**
	 * Empties a directory but keeps the directory itself, removing every entry through deleteDir
	 * except one named exactly "media", which is kept with all its contents; a path that is not a
	 * directory returns true with nothing deleted.
	 */
	public static boolean deleteFilesInDir(File path)
	{
		if(path.isDirectory())
		{
			String[] children = path.list();
			for(int i = 0; i < children.length; i++)
			{
				if(!children[i].equals("media"))
				{
					boolean success = deleteDir(new File(path, children[i]));
					if(!success)
					{
						return false;
					}
				}
			}
		}
		
		return true;
	}
	public static boolean deleteFilesInDir(String path)
    {
        return deleteFilesInDir(new File(path));
    }
    /**
     * Deletes only a regular file; a missing path and a directory both return true, and the
     * directory is left untouched.
     */
    public static boolean deleteFile(String pathName)
    {
        File file = new File(pathName);
        if (!file.exists())
        {
            return true;
        }
        if (file.isFile())
        {
            return file.delete();
        }
        return true;
    }
    
    /**
     * Deletes the regular files directly inside path whose names are not in except, leaving
     * subdirectories and their contents alone.
     */
    public static boolean deleteFiles(String path, List<String> except)
    {       
        // Only one trailing slash is removed, so "/data/logs/" becomes "/data/logs" before the
        // child paths are joined.
        if(path.endsWith("/"))
            path = path.substring(0, path.lastIndexOf('/'));
        
        boolean success = true;
        File file = null;
        
        file = new File(path);
        if(file.isDirectory())
        {
            String[] children = file.list();
            int size = children.length;

            File tmp = null;
            for (int i = 0; i < size; i++)
            {
                String name = children[i];
                tmp = new File(path + File.separator + name);
                if(tmp.isFile())
                {
                    if(!except.contains(name))
                    {
                        // Each result is combined with &=, so the loop keeps going after a failure
                        // and the method returns false if any single delete failed; the log line
                        // below is written whether or not the delete succeeded.
                        success &= tmp.delete();
                        new Logging().i(TAG, "delete:" + name);
                    }
                }
            }
        }
        
        return success;
    }
	
	/**
	 * 对路径为path的文件重新命名
	 * @param path
	 * @param oldfileName
	 * @param newfileName
	 * @return
	 */
	public static boolean renameFile(File path, String oldfileName, String newfileName)
    {
        // Both names are resolved inside the same directory path, so this renames within one
        // folder; if StringUtil.isEmpty reports either name empty, false is returned without
        // touching the disk.
        if (!StringUtil.isEmpty(oldfileName) && !StringUtil.isEmpty(newfileName))
        {
            File oldfile = new File(path, oldfileName);
            File newfile = new File(path, newfileName);
            return oldfile.renameTo(newfile);
        }

        return false;
    }

    /**
     * 
     * @param paths
     *            按后缀分组的符合条件的文件列表
     * @param path
     *            文件所在路径
     * @param regexs
     *            文件名后缀，".*"表示所有文件
     * @param all
     *            是否列举子文件夹下的文件
     * @return
     */
    public static boolean getFilesName(ArrayList<ArrayList<String>> paths, File path, String[] regexs, boolean all)
    {
        // paths must hold one inner list per entry of regexs, at the same index; a file is added
        // to every group whose suffix it ends with, and ".*" takes every file.
        File[] files = path.listFiles();
        boolean success = false;
        if(files != null)
        {
            for (int i = 0; i < files.length; i++)
            {
                File tmp = files[i];
                if (tmp.isFile())
                {
                    for(int j = 0; j < regexs.length; j ++)
                    {
                        if(!regexs[j].equals(".*"))
                        {
                            if(tmp.getPath().endsWith(regexs[j]))
                            {
                                if (paths != null)
                                {
                                    paths.get(j).add(tmp.getPath());
                                }
                            }
                            else 
                                continue;
                        }
                        else 
                        {
                            if (paths != null)
                            {
                                paths.get(j).add(tmp.getPath());
                            }
                        }

                        // success is set only when a file directly inside path falls into some
                        // group; the result of the recursive call below is not used.
                        success = true;
                    }
                }
                else if (tmp.isDirectory())
                {
                    // Directories whose path contains "/." are skipped, so folders with a name
                    // starting with a dot are never entered.
                    if(tmp.getPath().indexOf("/.") == -1)
                    {
                        if (all)
                            getFilesName(paths, tmp, regexs, all);
                    }
                }
            }
        }
        
        return success;
    }
    
    /**
     * 查找文件夹内所有文件名，返回指定扩展名的文件列表
     * @param folderPath
     * @param extentions
     * @return
     */
    public static List<String> list(File folderPath, String[] extentions, int filterType)
    {
        List<String> result = new ArrayList<String>();
        if (folderPath != null && folderPath.exists() && extentions != null)
        {
            for (int i = 0; i < extentions.length; i++)
            {
                // One directory listing is made per pattern and the results are concatenated, so a
                // name matching two patterns appears twice in the list.
                result.addAll(Arrays.asList(folderPath.list(new FileFilter(extentions[i], filterType))));
            }
        }
        return result;
    }

    /**
     * 查找文件夹内所有文件名，返回指定扩展名的文件列表
     * @param folderPath
     * @return
     */
    public static List<File> listFiles(File folderPath, String[] extentions, int filterType)
    {
        List<File> result = new ArrayList<File>();
        if (folderPath != null && folderPath.exists() && extentions != null)
        {
            for (int i = 0; i < extentions.length; i++)
            {
                // Same approach as list but returns File objects; a file matching more than one
                // pattern is added once per match.
                result.addAll(Arrays.asList(folderPath.listFiles(new FileFilter(extentions[i], filterType))));
            }
        }
        return result;
    }
    
    /**
     * 查找指定路径下，以指定扩展名结束的文件列表
     * @return
     */
    public static List<File> findFilesByExtension(String folderPath, String[] extentions)
    {
        // Returns null both for null arguments and for a path that is not a directory, and an
        // empty list for a directory with no matches.
        if (folderPath == null || extentions == null)
        {
            return null;
        }
        File file = new File(folderPath);
        if (file.isDirectory())
        {
            List<File> result = new ArrayList<File>();
            for (File child : file.listFiles())
            {
                for (String extension : extentions)
                {
                    if (child.getName().endsWith(extension))
                    {
                        result.add(child);
                        // The break stops at the first matching extension, so each child is added
                        // at most once.
                        break;
                    }
                }
            }
            return result;
        }
        return null;
    }
    
    /**
     * 获得文件名称
     * @param pathAndFileName
     * @return
     */
    public static String getFileName(String pathAndFileName)
    {
        // Takes everything after the last separator; with "/" as separator, "media/a.mp4" gives
        // "a.mp4", while a string with no separator gives the empty string.
        int start = pathAndFileName.lastIndexOf(File.separator);
        int end = pathAndFileName.length();
        String file = "";
        if (start != -1 && end != -1)
            file = pathAndFileName.substring(start + 1, end);
        return file;
    }

    /**
     * 拆分路径名，解析出不带目录的文件名
     * @param pathAndFileName
     * @return
     */
    public static String getFileNameWithoutExtension(String pathAndFileName)
    {
        int i = pathAndFileName.lastIndexOf(File.separator);
        // 没有目录分隔符时从首字符开始
        int start = i + 1;
        // end is the last dot anywhere in the string, so "dir/name.tar.gz" gives "name.tar".
        int end = pathAndFileName.lastIndexOf(".");

        String file = "";
        // A name with no dot gives end -1, which is below start, so the empty string is returned;
        // ".cfg" gives start 0 and end 0, so also the empty string.
        if (end >= start)
            file = pathAndFileName.substring(start, end);
        return file;
    }
    
    /**
     * 获得文件扩展名
     * @param pathOrFile
     * @return
     */
    public static String getExtensionName(String pathOrFile)
    {
        if ((pathOrFile != null) && (pathOrFile.length() > 0))
        {
            // The result keeps the dot: "video.mp4" gives ".mp4", and a string with no dot gives
            // null.
            int last = pathOrFile.lastIndexOf('.');
            if ((last > -1) && (last < pathOrFile.length()))
            {
                return pathOrFile.substring(last);
            }
        }
        return null;
    }
    
    /**
     * 获取文件大小
     * 
     * @param path
     * @return
     */
    public static long getFileSize(File path)
    {
        FileInputStream fis = null;
        long size = -1;
        // Returns -1 for a missing path; otherwise the size comes from File.length, and the stream
        // is opened and closed only around that call.
        if (path.exists())
            try
            {
                fis = new FileInputStream(path);
                size = path.length();
            } catch (FileNotFoundException e)
            {
                e.printStackTrace();
            } catch (IOException e)
            {
                e.printStackTrace();
            } finally
            {
                if (fis != null)
                {
                    try
                    {
                        fis.close();
                    } catch (IOException e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        return size;
    }
    
    /**
     * Plain holder pairing an int status with a long crc value; it has no behaviour of its own.
     */
    public static class FCopyReturn
    {
        public int status;
        public long crc;  
    }
    
    /**
     * 获得文件夹大小
     * 
     * @param folderPath
     * @return
     */
    public static long getFolderSize(String folderPath)
    {
        File file = new File(folderPath);
        long size = 0;
        // Only regular files directly in the folder are summed; subdirectories are not entered,
        // and a missing path or a non-directory gives 0.
        if (file.exists() && file.isDirectory())
        {
            String[] fileNames = file.list();
            for (String fileName : fileNames)
            {
                File tmpFile = new File(folderPath + File.separator + fileName);
                if (tmpFile.exists() && tmpFile.isFile())
                {
                    size += getFileSize(tmpFile);
                }
            }
        }
        return size;
    }
    
    /**
     * Appends one line to the file at path, creating the file if needed; any failure, including a
     * missing parent directory, is only logged.
     */
    public synchronized static void WriteTxtFile(String log, String path)
    {
        String mSDCardPath = path;

        String str = log + "\n";

        try
        {
            File pathFile = new File(mSDCardPath);

            if (!pathFile.exists())
            {
                new Logging().d(TAG, "Create the file:" + mSDCardPath);
                pathFile.createNewFile();
            }

            RandomAccessFile raf = new RandomAccessFile(pathFile, "rw");
            try
            {
                // Seeking to the current length makes each write append, and the text is encoded
                // with the platform default charset.
                raf.seek(pathFile.length());
                raf.write(str.getBytes());
            } finally
            {
                raf.close();
            }
        } catch (Exception e)
        {
            new Logging().e(TAG, "Error on write File.");
        }

    }

    /**
     * Writes text as UTF-8, appending when append is true and replacing the file otherwise; parent
     * directories are created first.
     */
    public synchronized static int writeText(String txtContent, String filePathAndName, boolean append)
    {
        int ret = 0;

        File tarFile = new File(filePathAndName);
        
        if(tarFile.getParentFile() != null && !tarFile.getParentFile().exists())
            tarFile.getParentFile().mkdirs();
        
        FileOutputStream out = null;
        OutputStreamWriter writer = null;

        try
        {
            out = new FileOutputStream(filePathAndName, append);
            writer = new OutputStreamWriter(out, "UTF-8");
            writer.write(txtContent);
            writer.flush();
        } catch (Exception e)
        {
            // Failure is reported as -2147483647, which is Integer.MIN_VALUE plus one; success
            // returns 0.
            ret = -2147483647;
            e.printStackTrace();
        } finally
        {
            try
            {
                if(out != null)
                    out.close();
                if(writer != null)
                    writer.close();
            } catch (IOException e)
            {
                e.printStackTrace();
            }

        }

        return ret;
    }
    
    /**
     * 获取文件MD5值
     * 
     * @param file
     * @return 错误返回null
     */
    public synchronized static String getMD5(File file)
    {
        FileInputStream fileInputStream = null;
        try
        {
            fileInputStream = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int length;
            // reset clears any state left in the shared digest before this file is hashed.
            MD5.reset();
            while ((length = fileInputStream.read(buffer)) != -1)
            {
                MD5.update(buffer, 0, length);
            }

            // digest finishes the hash and resets the instance; the bytes are turned into a string
            // by BitConverter.toHexString.
            return BitConverter.toHexString(MD5.digest());
        } catch (FileNotFoundException e)
        {
            e.printStackTrace();
        } catch (IOException e)
        {
            e.printStackTrace();
        } finally
        {
            try
            {
                if (fileInputStream != null)
                    fileInputStream.close();

            } catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        return null;
    }
    
    /**
     * count sets only the read buffer size: a file shorter than count is hashed by getMD5(File),
     * and otherwise the loop still reads to end of file, so the digest covers the whole file
     * either way.
     */
    public synchronized static String getMD5(String path, int count)
    {
        FileInputStream fileInputStream = null;
        String result = null;
        try
        {
            byte[] buffer = new byte[count];
            
            File fileMD5 = new File(path);
            // Because the method is synchronized, this nested call to the other synchronized
            // getMD5 re-enters the same class lock without blocking.
            if(count > fileMD5.length())
                return getMD5(fileMD5);
            
            fileInputStream = new FileInputStream(path);
            int length;
            MD5.reset();
            while ((length = fileInputStream.read(buffer)) != -1)
            {
                MD5.update(buffer, 0, length);
            }

            result = BitConverter.toHexString(MD5.digest());

        } catch (FileNotFoundException e)
        {
            e.printStackTrace();
        } catch (IOException e)
        {
            e.printStackTrace();
        } finally
        {
            try
            {
                if(fileInputStream != null)
                    fileInputStream.close();
            } catch (IOException e)
            {
                e.printStackTrace();
            }
        }

        return result;
    }

    public synchronized static String getMD5(String data)
    {
        try
        {
            MD5.reset();
            // The string is hashed as UTF-16LE bytes, so the result differs from an MD5 of the
            // same text encoded as UTF-8.
            MD5.update(data.getBytes("UTF-16LE"));
        } catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }

        return BitConverter.toHexString(MD5.digest());
    }

    /**
     * 创建一个空文件，文件内容为空
     * @param file
     * @return
     */
    public static boolean createEmptyFile(File file)
    {
        // Missing parent folders are created before the file.
        file.getParentFile().mkdirs();
        try
        {
            // An existing file is deleted first so that createNewFile can make a fresh empty file;
            // the method returns whatever createNewFile reports.
            if(file.exists())
                file.delete();
            return file.createNewFile();
        } catch (IOException e)
        {
            e.printStackTrace();
        }
        
        return false;
    }
    
    public static String readStringFromFile(String absolutePath)
    {
        StringBuilder string = new StringBuilder();
        File file = new File(absolutePath);
        // Returns null for a missing path or a directory, and an empty string for an empty file.
        if (!file.exists() || file.isDirectory())
            return null;

        FileInputStream fis = null;
        InputStreamReader isr = null;
        BufferedReader br = null;

        try
        {
            fis = new FileInputStream(file);
            // No charset is given, so the bytes are decoded with the platform default.
            isr = new InputStreamReader(fis);
            br = new BufferedReader(isr);
            String tmp;
            int count = 0;
            while ((tmp = br.readLine()) != null)
            {
                // The platform line separator goes only between lines, so the result has no
                // trailing separator; lines "a" and "b" give "a" + separator + "b".
                if(count != 0)
                {
                    string.append(System.getProperty("line.separator"));
                    string.append(tmp);
                }
                else
                {
                    string.append(tmp);
                }
                count ++;
            }
        } catch (IOException e)
        {
            // On a read error the text read up to that point is still returned.
            e.printStackTrace();
        } finally
        {
            try
            {
                if (fis != null)
                    fis.close();
                if (isr != null)
                    isr.close();
                if (br != null)
                    br.close();
            } catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        return string.toString();
    }
    
    /**
     * count is in bytes starting at byte offset startPos. Bytes are read in 5-byte chunks and are
     * decoded as UTF-8 together once all chunks are read.
     */
    public static String readStringFromFile(String absolutePath, int startPos, int count)
    {
        StringBuilder string = new StringBuilder();
        File file = new File(absolutePath);
        if(!file.exists() || file.isDirectory())
            return null;
        
        RandomAccessFile raf = null;
        try
        {
            raf = new RandomAccessFile(file, "r");
            byte[] buffer = new byte[5];
            raf.seek(startPos);
            // Example: count 12 gives partCount 2, so two 5-byte reads cover 10 bytes and lastSize
            // is 2 for the final read.
            int partCount = count / 5;
            int lastSize = 0;
            //如果小于5直接读取
            if(count < 5)
            {
                // For count below 5 a single read is decoded directly; near end of file ret can be
                // smaller than count, and only the bytes actually read are decoded.
                int ret = raf.read(buffer, 0, count);
                if(ret != -1)
                    string.append(new String(buffer, 0, ret, "UTF-8"));
                return string.toString();
            }
            
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            for(int i = 0; i < partCount; i ++)
            {
                int ret = raf.read(buffer, 0, 5);
                // A read past end of file returns -1 and adds nothing, so a range running beyond
                // the file yields only the bytes that exist.
                if(ret != -1)
                    bytes.write(buffer, 0, ret);
            }
            lastSize = count - partCount * 5;
            if(lastSize != 0)
            {
                int ret = raf.read(buffer, 0, lastSize);
                if(ret != -1)
                    bytes.write(buffer, 0, ret);
            }
            // Decoding all collected bytes at once keeps a multi-byte UTF-8 character intact even
            // when it spans two 5-byte chunks.
            string.append(new String(bytes.toByteArray(), "UTF-8"));
        } catch (IOException e)
        {
            e.printStackTrace();
        } finally
        {

            try
            {
                if (raf != null)
                    raf.close();
            } catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        return string.toString();
    }
    
    /**
     * Returns true for directories as well as files, because File.exists does not tell them apart.
     */
    public static boolean isFileExist(String absolutePath)
    {
        File file = new File(absolutePath);
        return file.exists();
    }
}
