/*
 * Accesses a MinIO server configured through the minio.* properties. After injection,
 * initMinioClient builds one shared client from the configured endpoint and credentials.
 * presignedFiles uses that client to produce GET presigned URLs in the configured bucket, and
 * presignedFile delegates to it for a single name. listObjects instead builds a new client for the
 * endpoint and bucket given in its DTO, with the same credentials. replaceUrl is a separate helper
 * that removes the scheme and host from a URL.
 */
package com.beltevex.ulm2.base.common.service.impl;

import com.beltevex.ulm2.base.common.api.result.ResultCode;
import com.beltevex.ulm2.base.common.bo.MinIOItemBO;
import com.beltevex.ulm2.base.common.dto.MinIOListObjectsDTO;
import com.beltevex.ulm2.base.common.dto.MinIOPreSignedDTO;
import com.beltevex.ulm2.base.common.dto.MinIOPreSignedsDTO;
import com.beltevex.ulm2.base.common.exception.ServiceEx;
import com.beltevex.ulm2.base.common.service.IMinIOService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.PostConstruct;

import io.minio.GetPresignedObjectUrlArgs;
import io.minio.ListObjectsArgs;
import io.minio.MinioClient;
import io.minio.Result;
import io.minio.http.Method;
import io.minio.messages.Item;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;
import org.springframework.stereotype.Service;

@Service
@Configuration
public class MinIOService implements IMinIOService {

    public static final String HTTPS_STR = "https://";

    private Logger LOGGER = LoggerFactory.getLogger(MinIOService.class);

    @Value("${minio.endpoint}")
    private String endpoint;

    @Value("${minio.accessKey}")
    private String accessKey;

    @Value("${minio.secretKey}")
    private String secretKey;

    @Value("${minio.bucketName}")
    private String bucketName;

    private MinioClient minioClient;

    @PostConstruct
    public void initMinioClient() {
        minioClient = getMinioClient(endpoint);
    }

    private MinioClient getMinioClient(String endpoint) {
        return MinioClient.builder().endpoint(endpoint).credentials(accessKey, secretKey).build();
    }


    @Override
    public List<String> presignedFiles(MinIOPreSignedsDTO minIOPreSignedsDTO) {
        List<String> res = new ArrayList<>();

        // A failure for any name stops the whole batch: URLs already built are discarded, and
        // ServiceEx replaces the original exception, whose message is only logged.
        try {
            for (String objectName : minIOPreSignedsDTO.getObjectNameList()) {
                res.add(minioClient.getPresignedObjectUrl(GetPresignedObjectUrlArgs.builder()
                        .method(Method.GET).bucket(bucketName).object(objectName).build()));
            }
        } catch (Exception e) {
            LOGGER.info("获取预览图发生错误: {}！", e.getMessage());
            throw new ServiceEx(ResultCode.OSS_MINIO_PRESIGNED_FAILED);
        }
        return res;
    }

    @Override
    public String presignedFile(MinIOPreSignedDTO minIOPreSignedDTO) {
        // Wraps the single name in a one-element list, so get(0) returns that one URL; if
        // presigning fails, the call has already thrown.
        return presignedFiles(new MinIOPreSignedsDTO()
                .setObjectNameList(Collections.singletonList(minIOPreSignedDTO.getObjectName()))).get(0);
    }

    /**
     * 截断路由
     */
    public String replaceUrl(String url){
        if(url.length() <= 0){
            return "";
        }
        String[] split = url.split("://", 2);
        String host = split[split.length - 1].split("/", 2)[0];
        return split[split.length - 1].substring(host.length());
    }

    @Override
    public List<MinIOItemBO> listObjects(MinIOListObjectsDTO listObjectsDTO) {
        List<MinIOItemBO> item = new ArrayList<>();
        // Recursive listing happens only for Boolean.TRUE, so a null flag lists one level. This
        // client is created per call and is separate from the shared one.
        Iterable<Result<Item>> results = getMinioClient(listObjectsDTO.getEndPoint()).listObjects(ListObjectsArgs.builder()
                .bucket(listObjectsDTO.getBucketName()).prefix(listObjectsDTO.getPrefix())
                .recursive(Boolean.TRUE.equals(listObjectsDTO.getRecursive())).build());
        // Errors for each entry surface from result.get(); the first one discards the items
        // already collected and is rethrown as ServiceEx with the generic FAILED code.
        try {
            for (Result<Item> result : results) {
                Item object = result.get();
                item.add(new MinIOItemBO().setObjectName(object.objectName()).setSize(object.size()).setIsDir(object.isDir()));
            }
        } catch (Exception e) {
            LOGGER.info("查询存储对象发生错误: {}！", e.getMessage());
            throw new ServiceEx(ResultCode.FAILED);
        }
        return item;
    }
}
