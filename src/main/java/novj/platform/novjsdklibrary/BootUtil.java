/*
 * Measures how long the host has been up, in milliseconds, by running an operating-system command
 * and parsing its text output. On Windows it reads the fourth line of `net statistics
 * workstation`, pulls the date and time tokens out of it and subtracts that moment from the
 * current clock. On Linux it runs `uptime` through getCmdResult and turns the last output line
 * into seconds with getUptimeSecond and getHms. Each spawned process is handed to releaseProcess
 * afterwards, which closes its streams and destroys it. Any other OS name yields 0.
 */
package novj.platform.novjsdklibrary;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.Calendar;

public class BootUtil {
    /**
     * 获取系统开机时间
     */
    public static long getBootTime(){
        // Only the prefix of os.name is checked; a name starting with neither Windows nor Linux
        // skips both command paths and returns 0.
        String os = System.getProperty("os.name");
        if (os.startsWith("Windows")) {
            Process process = null;
            try {
                process = Runtime.getRuntime().exec("cmd /c net statistics workstation");
                // Output is decoded as GBK; the parsing below keeps only digits, so the label text
                // around the numbers does not matter.
                BufferedReader br = new BufferedReader(new InputStreamReader(process.getInputStream(),"gbk"));

                String line = "";
                String statisticsSince = "";
                int index = 0;

                while ((line = br.readLine()) != null) {
                    // Only the fourth line (index 3) is kept, but all output is still read so the
                    // process cannot stall on a full pipe before waitFor; fewer than four lines
                    // leaves statisticsSince empty.
                    if (index == 3) {
                        statisticsSince = line;
                    }
                    index ++;
                }
                process.waitFor();
                String[] onTime = statisticsSince.split(" ");

                //获得开机时间的毫秒数
                Calendar calendar = Calendar.getInstance();

                String[] date = null;
                String[] time = null;
                // Every space-separated token is tested and the last one containing a slash or
                // colon wins; date[0] is taken as year, date[1] as month and date[2] as day, so
                // another field order would be misread.
                for (String sub : onTime) {
                    if (sub.contains("/")) {
                        date = sub.split("/");
                    }
                    if(sub.contains(":")){
                        time = sub.split(":");
                    }
                }

                // If either token is missing, calendar keeps the current time and the result is
                // close to 0 ms; a token with fewer than three parts throws and is caught, also
                // giving 0. Month is reduced by 1 because Calendar months start at 0, and a time
                // token "8:05:09" becomes hour 8, minute 5, second 9.
                if (date != null && time != null) {
                    calendar.set(Integer.parseInt(initDate(date[0])),
                            Integer.parseInt(initDate(date[1])) - 1,
                            Integer.parseInt(initDate(date[2])),
                            Integer.parseInt(initDate(time[0])),
                            Integer.parseInt(initDate(time[1])),
                            Integer.parseInt(initDate(time[2])));

                }

                // Calendar.set leaves the millisecond field at its current value, so the
                // difference is exact only to the second.
                return System.currentTimeMillis() - calendar.getTimeInMillis();
            } catch (Exception e) {
                // Any failure of the command, the parse or waitFor is printed, then the finally
                // block runs and the method falls through to return 0.
                e.printStackTrace();
            } finally {
                releaseProcess(process);
            }
        }else if(os.startsWith("Linux")){
            String uptime = getCmdResult("uptime");
            // getUptimeSecond returns seconds, so multiplying by 1000 gives milliseconds; a parse
            // exception on this branch is not caught here.
            return getUptimeSecond(uptime) * 1000;
        }
        return 0;
    }

    /**
     * Runs cmd and returns only the last line of its standard output, or an empty string when
     * there is no output or exec or reading throws IOException; it does not wait for the process
     * to exit before releaseProcess destroys it.
     */
    public static String getCmdResult(String cmd) {
        String result = "";
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(cmd);
            InputStreamReader ir = new InputStreamReader(process.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);
            String line;
            while((line = input.readLine()) != null) {
                result = line;
            }
        }
        catch(IOException e) {
            System.err.println("IOException " + e.getMessage());
        }
        finally {
            releaseProcess(process);
        }
        return result;
    }

    /**
     * The local named ms holds seconds. Input with two commas or fewer returns 0. Example: "
     * 10:15:30 up 3 days,  4:05,  2 users" splits so the text between "up" and "day" gives 3 days
     * = 259200 s, and "4:05" adds 14700 s, for 273900.
     */
    public static long getUptimeSecond(String uptime){
        long ms = 0;
        if(uptime.contains(",")) {
            String[] str = uptime.split(",");
            if(str.length > 2) {
                if (uptime.contains("day")) {
                    String day = str[0].substring(str[0].indexOf("up") + 2, str[0].indexOf("day"));
                    ms = Integer.parseInt(day.trim()) * 24 * 3600;
                    // After a day count, the second comma part is either "h:mm" or "N min";
                    // removing "min" leaves a form getHms accepts.
                    String hhmm = str[1].replace("min", "");
                    ms = ms + getHms(hhmm.trim());
                } else {
                    // Without a day count the uptime follows "up" in the first part; " 10:15:30 up
                    // 12 min" yields "12", which getHms reads as 720 s.
                    String hhmm = str[0].substring(str[0].indexOf("up") + 2).replace("min", "");
                    ms = getHms(hhmm.trim());
                }
            }
        }
        return ms;
    }

    /**
     * Converts an uptime fragment to seconds: no colon means minutes, "h:mm" means hours and
     * minutes, "h:mm:ss" adds seconds; non-numeric text throws NumberFormatException to the
     * caller.
     */
    public static long getHms(String time){
        long second = 0;
        if(time.contains(":")) {
            String[] split = time.split("\\:");
            // More than three colon-separated parts matches no case and returns 0.
            switch (split.length) {
                case 1:
                    // One part arises only from a trailing colon, since "5:" splits to ["5"], and
                    // that value is counted as seconds.
                    second = second + Long.parseLong(split[0]);
                    break;
                case 2:
                    second = second + (Long.parseLong(split[0]) * 3600 + Long.parseLong(split[1]) * 60);
                    break;
                case 3:
                    second = second + (Long.parseLong(split[0]) * 3600 + Long.parseLong(split[1]) * 60 + Long.parseLong(split[2]));
                    break;
            }
        }else{
            second = second + Long.parseLong(time) * 60;
        }
        return second;
    }


    /**
     * Closes all three process streams, swallowing IOException, then destroys the process; a null
     * process, as left when exec failed, is ignored.
     */
    private static void releaseProcess(Process process) {
        if (process == null) {
            return;
        }
        try {
            process.getInputStream().close();
            process.getOutputStream().close();
            process.getErrorStream().close();
        } catch (IOException ignored) {
        }
        process.destroy();
    }

    /**
     * Keeps only ASCII digits, so "08h" becomes "08" for Integer.parseInt; input with no digits
     * becomes empty and makes parseInt throw.
     */
    private static String initDate(String date) {
        return date.replaceAll("[^0-9]", "");
    }
}
