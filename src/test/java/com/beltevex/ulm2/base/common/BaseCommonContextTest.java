/*
 * Boots the example host's Spring context and checks what a caller sees: a setting decrypted
 * before injection, Longs written as JSON strings, MyBatis-Plus paging and the enabled-uuid query
 * on a lamp table, lamp commands posted to the control platform, and MinIO presigned URLs and
 * listings. The last two tests also swap in an unreachable endpoint to check the ServiceEx code,
 * and each restores the working endpoint in a finally block so later tests are unaffected.
 */
package com.beltevex.ulm2.base.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.beltevex.ulm2.base.common.api.result.ResultCode;
import com.beltevex.ulm2.base.common.bo.MinIOItemBO;
import com.beltevex.ulm2.base.common.dto.MinIOListObjectsDTO;
import com.beltevex.ulm2.base.common.dto.MinIOPreSignedDTO;
import com.beltevex.ulm2.base.common.dto.MinIOPreSignedsDTO;
import com.beltevex.ulm2.base.common.enums.ConnectType;
import com.beltevex.ulm2.base.common.exception.ServiceEx;
import com.beltevex.ulm2.base.common.service.IMinIOService;
import com.beltevex.ulm2.base.common.utils.ControlUtil;
import com.beltevex.ulm2.base.common.utils.QueryWrapperUtil;
import com.beltevex.ulm2.base.common.utils.SendUtil;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.ByteArrayInputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import io.minio.BucketExistsArgs;
import io.minio.MakeBucketArgs;
import io.minio.MinioClient;
import io.minio.PutObjectArgs;
import lombok.Data;
import lombok.experimental.Accessors;
import org.apache.ibatis.annotations.Mapper;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.util.ReflectionTestUtils;

/**
 * The jobs that only the host's Spring context joins, run through the example host with the stand-ins
 * that stubs/with-stubs.sh starts.
 */
@SpringBootTest(classes = BaseCommonExampleApplication.class)
class BaseCommonContextTest {

    /**
     * Minimal entity mapped to t_lamp; the caller assigns the id (IdType.INPUT), which lets the
     * test insert the fixed ids L1 to L3.
     */
    @Data
    @Accessors(chain = true)
    @TableName("t_lamp")
    public static class Lamp {
        @TableId(type = IdType.INPUT)
        private String id;
        private String name;
        private Integer isEnable;
    }

    /**
     * The context must register this as a mapper bean for the autowiring below; BaseMapper
     * supplies insert, selectPage, selectOne and selectCount.
     */
    @Mapper
    public interface LampMapper extends BaseMapper<Lamp> {
    }

    /**
     * Besides the decryption check, this value is reused to build a separate MinIO client with the
     * same credentials.
     */
    @Value("${minio.secretKey}")
    private String minioSecretKey;
    @Value("${minio.endpoint}")
    private String minioEndpoint;
    @Value("${minio.accessKey}")
    private String minioAccessKey;
    @Value("${minio.bucketName}")
    private String bucketName;

    @Autowired
    private ObjectMapper objectMapper;
    @Autowired
    private LampMapper lampMapper;
    @Autowired
    private IMinIOService minIOService;

    @Test
    void encryptedSettingArrivesDecrypted() {
        // Passes only if the context decrypted the stored setting before injecting it.
        assertEquals("minio-secret-key", minioSecretKey);
    }

    @Test
    void objectMapperWritesLongsAsStrings() throws Exception {
        // Both the boxed Long and the primitive long must come out quoted; 9007199254740993 is
        // above 2^53, past the integers a double holds exactly.
        assertEquals("{\"id\":\"9007199254740993\",\"count\":\"2\"}", objectMapper.writeValueAsString(
                new Object() { public Long getId() { return 9007199254740993L; } public long getCount() { return 2L; } }));
    }

    @Test
    void pagesCountTheTotalAndEnabledQueryFiltersOnIdAndIsEnable() {
        // Three rows with only L2 disabled, so the paging and enable filter below have something
        // to separate.
        lampMapper.insert(new Lamp().setId("L1").setName("east").setIsEnable(1));
        lampMapper.insert(new Lamp().setId("L2").setName("west").setIsEnable(0));
        lampMapper.insert(new Lamp().setId("L3").setName("north").setIsEnable(1));

        // Page 2 of size 2 over three rows: the total is 3 and only the third row remains, so one
        // record; both figures show the paging was actually applied.
        Page<Lamp> page = lampMapper.selectPage(new Page<>(2, 2), null);
        assertEquals(3, page.getTotal());
        assertEquals(1, page.getRecords().size());

        // The filter needs both a matching id and the enabled state: L1 is enabled and found,
        // while L2 exists but is disabled, so its count is 0.
        assertEquals("east", lampMapper.selectOne(QueryWrapperUtil.getEnableUuidQuery("L1")).getName());
        assertEquals(0, lampMapper.selectCount(QueryWrapperUtil.getEnableUuidQuery("L2")));
    }

    @Test
    void lampControlReachesThePlatformWithTheClampedValue() {
        // The returned JSON shows brightness 150 sent as 100, so the value is clamped before
        // sending; a node target is keyed by nodeCode and carries a cmdSeq.
        String node = SendUtil.lampControl(ConnectType.Node, "N-1", 1, 150);
        assertEquals(true, node.startsWith("{\"nodeCode\":\"N-1\",\"cmdSeq\":\""), node);
        assertEquals(true, node.endsWith("\"state\":{\"1\":100}}"), node);
        // A gateway target is keyed by gwCode instead, and type 0 turns the value 7 into 1.
        String gateway = SendUtil.lampControl(ConnectType.GateWay, "GW-1", 0, 7);
        assertEquals(true, gateway.startsWith("{\"gwCode\":\"GW-1\"") && gateway.endsWith("\"state\":{\"0\":1}}"), gateway);
        // Type 3 with 4000 gives an empty string rather than an exception.
        assertEquals("", SendUtil.lampControl(ConnectType.Node, "N-1", 3, 4000));

        // Calling the setter on a new instance rewrites the static URL for the whole JVM, so
        // lampControl now fails to connect and surfaces NO_NETWORK.
        ControlUtil controlUtil = new ControlUtil().setLightControlUrl("http://127.0.0.1:1");
        try {
            ServiceEx ex = assertThrows(ServiceEx.class, () -> SendUtil.lampControl(ConnectType.Node, "N-1", 0, 1));
            assertEquals(ResultCode.NO_NETWORK.getCode(), ex.getCode());
        } finally {
            // Puts back a literal platform address rather than one read from the context, so the
            // other tests reach the platform again.
            controlUtil.setLightControlUrl("http://127.0.0.1:19001");
        }
    }

    @Test
    void objectsArePresignedAndListed() throws Exception {
        // A separate client seeds the bucket, creating it if absent, so the service under test
        // only has to sign and list.
        MinioClient client = MinioClient.builder().endpoint(minioEndpoint).credentials(minioAccessKey, minioSecretKey).build();
        if (!client.bucketExists(BucketExistsArgs.builder().bucket(bucketName).build())) {
            client.makeBucket(MakeBucketArgs.builder().bucket(bucketName).build());
        }
        List<String> names = Arrays.asList("lamps/a.txt", "lamps/photos/b.jpg");
        for (String name : names) {
            // Contents are 22 and 29 bytes: "content of " is 11 characters plus the 11- and
            // 18-character names, which the listing assertion below relies on.
            byte[] content = ("content of " + name).getBytes(StandardCharsets.UTF_8);
            // The size is known, so -1 lets the MinIO client pick the part size itself.
            client.putObject(PutObjectArgs.builder().bucket(bucketName).object(name)
                    .stream(new ByteArrayInputStream(content), content.length, -1).build());
        }

        // Each URL must open without credentials and return the uploaded text, in the same order
        // as the names.
        List<String> urls = minIOService.presignedFiles(new MinIOPreSignedsDTO().setObjectNameList(names));
        assertEquals(2, urls.size());
        for (int i = 0; i < names.size(); i++) {
            try (Scanner scanner = new Scanner(new URL(urls.get(i)).openStream(), "UTF-8")) {
                // The \A delimiter makes next() return the whole stream as one token.
                assertEquals("content of " + names.get(i), scanner.useDelimiter("\\A").next());
            }
        }
        // The single-object call must give a URL whose path ends in the object name followed by a
        // query string.
        assertEquals(true, minIOService.presignedFile(new MinIOPreSignedDTO().setObjectName("lamps/a.txt")).contains("/lamps/a.txt?"));

        // A recursive listing under lamps/ must include the object in the photos sub-folder,
        // returned in name order with byte sizes.
        List<MinIOItemBO> items = minIOService.listObjects(new MinIOListObjectsDTO().setEndPoint(minioEndpoint)
                .setBucketName(bucketName).setPrefix("lamps/").setRecursive(true));
        assertEquals(Arrays.asList("lamps/a.txt:22", "lamps/photos/b.jpg:29"),
                Arrays.asList(items.get(0).getObjectName() + ":" + items.get(0).getSize(), items.get(1).getObjectName() + ":" + items.get(1).getSize()));

        // S3Proxy answers a bucket's location whether or not the bucket exists, so the failure here is
        // a storage server that can't be reached
        Object configuredClient = ReflectionTestUtils.getField(minIOService, "minioClient");
        // Swaps the private minioClient field by reflection for one aimed at an unreachable port,
        // so presigning must fail as OSS_MINIO_PRESIGNED_FAILED.
        ReflectionTestUtils.setField(minIOService, "minioClient",
                MinioClient.builder().endpoint("http://127.0.0.1:1").credentials(minioAccessKey, minioSecretKey).build());
        try {
            ServiceEx ex = assertThrows(ServiceEx.class, () -> minIOService.presignedFiles(new MinIOPreSignedsDTO().setObjectNameList(names)));
            assertEquals(ResultCode.OSS_MINIO_PRESIGNED_FAILED.getCode(), ex.getCode());
        } finally {
            // Restores the configured client even when the assertion fails, so the shared service
            // bean stays usable.
            ReflectionTestUtils.setField(minIOService, "minioClient", configuredClient);
        }
    }
}
