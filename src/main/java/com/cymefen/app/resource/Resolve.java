/*
 * Singleton that extracts one resource from an asset file. Native code, given the package path by
 * bindActivity, reports the resource's offset and size, and readAsset copies that byte range.
 * bindActivity must run first, since readAsset uses the bound activity's assets.
 */
package com.cymefen.app.resource;

import android.app.Activity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Resolve {

	private static Resolve instance = null;
	String resourceName = "";
	private Activity activity = null;

    static {  
        System.loadLibrary("readres");  
    }
	
    private Resolve(){
    	super();
    }
    
    public static Resolve getInstance(){
    	if(instance == null){
    		instance = new Resolve();
    	}
    	return instance;
    }
    
	/** 绑定Activity以获取assets**/
	public final void bindActivity(Activity a)
	{
		activity = a;
		setAssetsPath(activity.getPackageResourcePath());
	}
	
	public final byte[] readAsset(String path, int index)
	{
		byte[] buff = null;
		String assetPath = "assets/" + path;
		// The native lookup receives the assets/-prefixed path, while the asset manager opens the
		// bare path. A null result makes the method return null.
		int[] dataRange = loadImage(assetPath, index);
		if(dataRange != null)
		{
			int resOffset = dataRange[0];
			int resSize = dataRange[1];
			
			InputStream is = null;
			ByteArrayOutputStream buf;
			try 
			{
				is = activity.getAssets().open(path);
			} catch (IOException e) 
			{e.printStackTrace();}
			if(is == null)return null;
			else
			{
				byte[] buffer = new byte[1024];
				buf = new ByteArrayOutputStream(1024); 
				int size = 0;
				int bytesRead = 0;
				try {
					long skipped = 0, n; //文件跳过前面已占用的资源地址(offset)
					// skip can skip fewer bytes than asked, so it repeats until the offset is
					// reached or skip returns 0.
					while (skipped < resOffset && (n = is.skip(resOffset - skipped)) > 0)
						skipped += n;
					while ((size = is.read(buffer)) != -1) {
						if(bytesRead < resSize)
						{
							if(bytesRead+size <= resSize)
							{
								buf.write(buffer, 0, size);
								bytesRead += size;
							}
							else
							{
								// Copies only the remainder: with resSize 1500, the first
								// 1024-byte read is kept whole and the second keeps 476.
								final int v = resSize-bytesRead;
								buf.write(buffer, 0, v);
								bytesRead += v;
							}
						}
						else
						{
							break;
						}
					}
				} catch (IOException e) {
					e.printStackTrace();
				}

				// After an IO error, the bytes copied so far are still returned.
				buff = buf.toByteArray();
				try {
					buf.close();
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return buff;
	}
	
	/**
	 * 设置Assets的路径
	 * @param assetsPath 路径
	 */
	public native void setAssetsPath(String assetsPath);
	
	/**
	 * 加载图片资源的数据,得到图片起始位置和所占大小
	 * @param fileName :	文件路径
	 * @param resId :			编号
	 * @return	[|OFFSET|SIZE|]
	 */
    public native int[] loadImage(String fileName, int resId);
}
